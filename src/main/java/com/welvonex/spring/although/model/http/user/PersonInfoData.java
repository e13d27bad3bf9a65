/*
 * Groups a passwordSettable int with a PersonInfoModel and a LoginModel, each stored and returned
 * by plain accessors without checks.
 */
package com.welvonex.spring.although.model.http.user;

import java.io.Serializable;

public class PersonInfoData implements Serializable{


    private  int  passwordSettable;
    /**
     * patientData and userBasic have package access, so code in this package can assign them
     * without the setters, and both are null until assigned.
     */
    PersonInfoModel patientData;
    LoginModel userBasic;

    public int getPasswordSettable() {
        return passwordSettable;
    }

    public void setPasswordSettable(int passwordSettable) {
        this.passwordSettable = passwordSettable;
    }

    public PersonInfoModel getPatientData() {
        return patientData;
    }

    public void setPatientData(PersonInfoModel patientData) {
        this.patientData = patientData;
    }

    public LoginModel getUserBasic() {
        return userBasic;
    }

    public void setUserBasic(LoginModel userBasic) {
        this.userBasic = userBasic;
    }
}
