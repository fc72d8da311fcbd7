/*
 * Stand-in for the Huawei HMS agent (sign-in and billing service), which is not available here.
 */
package com.huawei.hms.support.api.entity.game;

/** The player's role as the game reports it to HMS. */
public class GamePlayerInfo {
    public String area;
    public String rank;
    public String role;
    public String sociaty;
}
