/*
 * Describes one row of the me and setting lists: an icon resource, a key label, an optional int
 * id, right-side text, and boolean switches for how the row is drawn. A row is built with one of
 * two constructors and then adjusted through the setters before it is shown.
 */
package com.welvonex.spring.although.model.inner;

import java.io.Serializable;

/**
 * A row of the me/setting lists; icon -1 means none. The right text is hidden unless told.
 */
public class MeModel implements Serializable {

    private int icon;
    private String key;
    private int id;
    private String text;
    private boolean hideIcon;
    /**
     * Defaults to true, unlike the other switches, so a row shows its right text only after
     * setIsHideRightText(false).
     */
    private boolean hideRightText = true;
    private boolean setDistance;
    private boolean showCircle;
    private boolean updateColor;

    public MeModel(int icon, String key, int id) {
        this.icon = icon;
        this.key = key;
        this.id = id;
    }

    /**
     * Leaves id at 0, so a row built this way has the same id as a row given id 0.
     */
    public MeModel(int icon, String key) {
        this.icon = icon;
        this.key = key;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isHideIcon() {
        return hideIcon;
    }

    /**
     * The three flags hideIcon, hideRightText and setDistance use setters named setIs..., while
     * showCircle and updateColor use plain set..., so callers must use each name exactly as
     * written.
     */
    public void setIsHideIcon(boolean hideIcon) {
        this.hideIcon = hideIcon;
    }

    public boolean isHideRightText() {
        return hideRightText;
    }

    public void setIsHideRightText(boolean hideRightText) {
        this.hideRightText = hideRightText;
    }

    public boolean isSetDistance() {
        return setDistance;
    }

    public void setIsSetDistance(boolean setDistance) {
        this.setDistance = setDistance;
    }

    public boolean isShowCircle() {
        return showCircle;
    }

    public void setShowCircle(boolean showCircle) {
        this.showCircle = showCircle;
    }

    public boolean isUpdateColor() {
        return updateColor;
    }

    public void setUpdateColor(boolean updateColor) {
        this.updateColor = updateColor;
    }
}
