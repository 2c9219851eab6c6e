/*
 * Carries login and profile data: phone, pwd, code and code type, regId, a login type and a
 * boolean login-mode flag, then nickname, birthday, sex and head_portrait. The class is
 * Serializable. Every accessor stores or returns its value with no check.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class UserInfo implements java.io.Serializable {
    public String phone;
    public String pwd;
    public String code;
    public String codeType;
    public String regId;
    public int loginType;
    /**
     * pwdOrSmsLogin is one boolean for the login mode. Which value means which is decided by the
     * callers, not by this class.
     */
    public boolean pwdOrSmsLogin;
    public String nickname;
    public String birthday;
    /**
     * sex and loginType are bare ints, with no constants or range checks in this class.
     */
    public int sex;
    /**
     * head_portrait keeps its underscore name and has only a setter here, so it is read through
     * the public field.
     */
    public String head_portrait;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public boolean isPwdOrSmsLogin() {
        return pwdOrSmsLogin;
    }

    public void setPwdOrSmsLogin(boolean pwdOrSmsLogin) {
        this.pwdOrSmsLogin = pwdOrSmsLogin;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }
}
