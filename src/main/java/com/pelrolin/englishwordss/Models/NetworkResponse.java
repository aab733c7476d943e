/*
 * Holds a server reply as flat fields plus two nested records, an AutoUpdate in au and a Dialog in
 * dli, with a getter and setter for each. The fields fall into groups: String values, boolean
 * flags, the two nested objects, and status fields (an int code, its text, and a timeout kept as a
 * String). No method does more than read or write one field, so any parsing or checking is left to
 * callers. Fields a reply leaves out keep Java defaults: null for Strings and nested objects,
 * false for flags, 0 for Status.
 */
package com.pelrolin.englishwordss.Models;

/**
 * When decoded by Gson with default settings, each JSON key must match a field name exactly,
 * including case, so renaming a field silently stops it being filled.
 */
public class NetworkResponse {

    private String id;
    private String pn;
    private String aapt;
    private String abnt;
    private String ain;
    private String arbnt;
    private String ant;
    private String art;

    private String ppg;
    private String ppc;
    private String ppm;
    private String tapt;
    private String tbnt;
    private String trbnt;
    private String tnt;
    private String trt;
    private String tin;

    /**
     * Primitive booleans cannot tell a missing key from false; both read as false.
     */
    private boolean gam;
    private boolean gab;
    private boolean cam;
    private boolean cab;
    private boolean ctc;
    private boolean cpa;

    /**
     * getAu() and getDli() return null unless the reply carries those objects, so callers must
     * check before dereferencing them.
     */
    private AutoUpdate au;
    private Dialog dli;
    private String cr;

    private String ofa;
    private String aoa;
    /**
     * These two names start with a capital letter; the setters take lowerCamel parameters but
     * write these fields, and under Gson the keys must be Status and StatusText.
     */
    private int Status;
    private String StatusText;
    /**
     * timeout is a String, not a number, so any caller treating it as a duration must parse it and
     * handle a non-numeric or null value.
     */
    private String timeout;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }


    public String getAapt() {
        return aapt;
    }

    public void setAapt(String aapt) {
        this.aapt = aapt;
    }

    public String getAbnt() {
        return abnt;
    }

    public void setAbnt(String abnt) {
        this.abnt = abnt;
    }

    public String getAin() {
        return ain;
    }

    public void setAin(String ain) {
        this.ain = ain;
    }

    public String getArbnt() {
        return arbnt;
    }

    public void setArbnt(String arbnt) {
        this.arbnt = arbnt;
    }

    public String getAnt() {
        return ant;
    }

    public void setAnt(String ant) {
        this.ant = ant;
    }

    public String getArt() {
        return art;
    }

    public void setArt(String art) {
        this.art = art;
    }


    public String getPpg() {
        return ppg;
    }

    public void setPpg(String ppg) {
        this.ppg = ppg;
    }

    public String getPpc() {
        return ppc;
    }

    public void setPpc(String ppc) {
        this.ppc = ppc;
    }

    public String getPpm() {
        return ppm;
    }

    public void setPpm(String ppm) {
        this.ppm = ppm;
    }

    public String getTapt() {
        return tapt;
    }

    public void setTapt(String tapt) {
        this.tapt = tapt;
    }

    public String getTbnt() {
        return tbnt;
    }

    public void setTbnt(String tbnt) {
        this.tbnt = tbnt;
    }

    public String getTrbnt() {
        return trbnt;
    }

    public void setTrbnt(String trbnt) {
        this.trbnt = trbnt;
    }

    public String getTnt() {
        return tnt;
    }

    public void setTnt(String tnt) {
        this.tnt = tnt;
    }

    public String getTrt() {
        return trt;
    }

    public void setTrt(String trt) {
        this.trt = trt;
    }

    public String getTin() {
        return tin;
    }

    public void setTin(String tin) {
        this.tin = tin;
    }


    public boolean isGam() {
        return gam;
    }

    public void setGam(boolean gam) {
        this.gam = gam;
    }


    public boolean isGab() {
        return gab;
    }

    public void setGab(boolean gab) {
        this.gab = gab;
    }


    public boolean isCam() {
        return cam;
    }

    public void setCam(boolean cam) {
        this.cam = cam;
    }


    public boolean isCab() {
        return cab;
    }

    public void setCab(boolean cab) {
        this.cab = cab;
    }


    public boolean isCtc() {
        return ctc;
    }

    public void setCtc(boolean ctc) {
        this.ctc = ctc;
    }


    public boolean isCpa() {
        return cpa;
    }

    public void setCpa(boolean cpa) {
        this.cpa = cpa;
    }


    public AutoUpdate getAu() {
        return au;
    }

    public void setAu(AutoUpdate au) {
        this.au = au;
    }


    public Dialog getDli() {
        return dli;
    }

    public void setDli(Dialog dli) {
        this.dli = dli;
    }


    public String getCr() {
        return cr;
    }

    public void setCr(String cr) {
        this.cr = cr;
    }


    public String getOfa() {
        return ofa;
    }

    public void setOfa(String ofa) {
        this.ofa = ofa;
    }

    /**
     * Returns 0 when no status was set, which a caller cannot tell apart from an explicit 0.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String statusText) {
        StatusText = statusText;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getAoa() {
        return aoa;
    }

    public void setAoa(String aoa) {
        this.aoa = aoa;
    }


}
