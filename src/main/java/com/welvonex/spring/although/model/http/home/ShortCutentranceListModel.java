/*
 * An answer extending BaseUpload with a list of shortcut entrances; each entry holds a type, a
 * description, an image address and a jump code.
 */
package com.welvonex.spring.although.model.http.home;

import com.galmeno.base.model.BaseUpload;

import java.io.Serializable;
import java.util.List;

public class ShortCutentranceListModel extends BaseUpload {

    private List<ShortcutEntranceBean> shortcutEntrance;

    public List<ShortcutEntranceBean> getShortcutEntrance() {
        return shortcutEntrance;
    }

    public void setShortcutEntrance(List<ShortcutEntranceBean> shortcutEntrance) {
        this.shortcutEntrance = shortcutEntrance;
    }

    /**
     * Static nested class, so entries are created and serialized without an outer instance.
     */
    public static class ShortcutEntranceBean implements Serializable {

        /**
         * type and jumpCode are both plain ints with no range checked here; each is 0 when absent.
         */
        private int type;
        private String desc;
        /**
         * An image address held as text, null until set.
         */
        private String img;
        private int jumpCode;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getJumpCode() {
            return jumpCode;
        }

        public void setJumpCode(int jumpCode) {
            this.jumpCode = jumpCode;
        }
    }
}
