/*
 * Credit details of an institution: owner, registration time and registered capital, all kept as
 * text, so no date or number is parsed here.
 */
package com.welvonex.spring.although.model.http.mechanism;

import java.io.Serializable;

public class MechanismListHospCreditGet implements Serializable {

    private String owner;
    /**
     * A String, not a date; whatever format arrives is stored as is.
     */
    private String regTime;
    private String registerCapital;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getRegisterCapital() {
        return registerCapital;
    }

    public void setRegisterCapital(String registerCapital) {
        this.registerCapital = registerCapital;
    }
}
