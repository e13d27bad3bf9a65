package com.welvonex.spring.although.model.http.shopping;

import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;

/**
 * The hospital of a product or order: the same institution record as a mechanism list entry.
 */
public class HospInfoModel extends MechanismListGetContent {
}
