/*
 * Holds an evaluation summary: a DataBean with int counts and rate plus five lists of Item
 * name/number pairs, wrapped with size, message, ok and respCode. Getters only; nothing in the
 * class assigns any field.
 */
package com.bt.smart.cargo_owner.messageInfo;

import java.util.List;

public class EvaluationDetailInfo {

    private DataBean data;
    private int size;
    private String message;
    private boolean ok;
    private String respCode;

    public int getSize() {
        return size;
    }

    public String getMessage() {
        return message;
    }

    public boolean isOk() {
        return ok;
    }

    public String getRespCode() {
        return respCode;
    }

    public DataBean getData() {
        return data;
    }


    public static class DataBean {
        /**
         * number : 总评价次数
         * goodrate : 好评率
         * badnum : 差评次数
         * goodnum : 好评次数
         * midnum : 中评次数
         */

        private int number;
        /**
         * Stored as an int, so it can only carry a whole number.
         */
        private int goodrate;
        private int badnum;
        /**
         * Nothing here checks that goodnum + midnum + badnum equals number; each count is read
         * exactly as stored.
         */
        private int goodnum;
        private int midnum;
        /**
         * All five lists share the Item type and stay null when unset.
         */
        private List<Item> loaddown;
        private List<Item> logfee;
        private List<Item> goodsdes;
        private List<Item> serveratti;
        private List<Item> allList;

        public int getGoodrate() {
            return goodrate;
        }

        public int getNumber() {
            return number;
        }

        public int getGoodnum() {
            return goodnum;
        }

        public int getMidnum() {
            return midnum;
        }

        public int getBadnum() {
            return badnum;
        }

        public List<Item> getAllList() {
            return allList;
        }

        public List<Item> getGoodsdes() {
            return goodsdes;
        }

        public List<Item> getServeratti() {
            return serveratti;
        }

        public List<Item> getLoaddown() {
            return loaddown;
        }

        public List<Item> getLogfee() {
            return logfee;
        }

    }

    /**
     * Inner and non-static, so unlike the static DataBean it needs an enclosing
     * EvaluationDetailInfo to be built with new.
     */
    public class Item {

        private int num;
        private String name;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        /**
         * Joins name and num with a space: name "x" and num 3 give "x 3", and a null name gives
         * "null 3".
         */
        @Override
        public String toString() {
            return name + " " + num;
        }
    }
}
