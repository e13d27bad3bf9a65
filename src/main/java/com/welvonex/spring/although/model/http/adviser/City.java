package com.welvonex.spring.although.model.http.adviser;

import java.io.Serializable;

/**
 * A province or city of the raw city tables; a city's pcode is its province's code.
 */
public class City implements Serializable {

    private String code;
    private String pcode;
    private String level;
    private String sname;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }
}
