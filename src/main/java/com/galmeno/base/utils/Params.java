/*
 * Declares an empty serializable type with no fields or behavior.
 */
package com.galmeno.base.utils;

import java.io.Serializable;

public class Params implements Serializable {

}
