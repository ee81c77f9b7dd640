/*
 * Serializable holder of three public String fields, PATHO_NAME, PATHO_COUNT and PATHO_EXE, with
 * the count also kept as text. The getters and setters only read and write them, and code can set
 * the fields directly as well.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;

public class Patho implements Serializable{
    public String PATHO_NAME;

    public String PATHO_COUNT;

    public String PATHO_EXE;

    public String getPATHO_NAME() {
        return PATHO_NAME;
    }

    public void setPATHO_NAME(String PATHO_NAME) {
        this.PATHO_NAME = PATHO_NAME;
    }

    public String getPATHO_COUNT() {
        return PATHO_COUNT;
    }

    public void setPATHO_COUNT(String PATHO_COUNT) {
        this.PATHO_COUNT = PATHO_COUNT;
    }

    public String getPATHO_EXE() {
        return PATHO_EXE;
    }

    public void setPATHO_EXE(String PATHO_EXE) {
        this.PATHO_EXE = PATHO_EXE;
    }
}
