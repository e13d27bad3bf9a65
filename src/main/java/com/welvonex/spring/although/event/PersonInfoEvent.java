/*
 * Serializable event carrying a list of files, a TakePhoto TResult and an int type. Readers decide
 * how to use them.
 */
package com.welvonex.spring.although.event;

import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PersonInfoEvent implements Serializable {
    private    List<File> files;
    private    TResult tResult;
    /**
     * The type code has no meaning fixed here and defaults to 0 when never set.
     */
    private    int type;

    public List<File> getFiles() {
        return files;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    public TResult gettResult() {
        return tResult;
    }

    public void settResult(TResult tResult) {
        this.tResult = tResult;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
