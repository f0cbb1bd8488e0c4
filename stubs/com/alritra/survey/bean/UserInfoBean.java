/*
 * Stand-in for the survey SDK's signed-in user.
 */
package com.alritra.survey.bean;

public class UserInfoBean {
    private int userId;
    private String jwtToken;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }
}
