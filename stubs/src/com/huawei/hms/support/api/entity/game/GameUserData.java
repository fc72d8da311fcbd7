/*
 * Stand-in for the Huawei HMS agent (sign-in and billing service), which is not available here.
 */
package com.huawei.hms.support.api.entity.game;

/** The player that a game sign-in answers with. */
public class GameUserData {
    private final String playerId;
    private final String displayName;
    private final Integer playerLevel;
    private final Integer isAuth;
    private final String gameAuthSign;
    private final String ts;

    public GameUserData(String playerId, String displayName, Integer playerLevel, Integer isAuth,
            String gameAuthSign, String ts) {
        this.playerId = playerId;
        this.displayName = displayName;
        this.playerLevel = playerLevel;
        this.isAuth = isAuth;
        this.gameAuthSign = gameAuthSign;
        this.ts = ts;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getPlayerLevel() {
        return playerLevel;
    }

    public Integer getIsAuth() {
        return isAuth;
    }

    public String getGameAuthSign() {
        return gameAuthSign;
    }

    public String getTs() {
        return ts;
    }
}
