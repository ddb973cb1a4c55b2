package com.example.oa.activityuseflow;

import java.io.Serializable;
import java.util.List;

/**
 * A form template (api/oa/form/{id}). Each top-level field is a FieldsBean wrapping the field
 * itself as its first child; a Group's children are its sub-fields.
 */
public class FlowBean implements Serializable {
    private int id;
    private String name;
    private List<FieldsBean> fields;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FieldsBean> getFields() {
        return fields;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }

    public static class FieldsBean extends FieldsInnerBean {
        /**
         * Type of the separator rows put between fields.
         */
        public static final String Divider = "divider";

        private boolean enableRepeat;
        private List<FieldsInnerBean> fields;

        public FieldsBean() {
        }

        public FieldsBean(String type) {
            setType(type);
        }

        public boolean isEnableRepeat() {
            return enableRepeat;
        }

        public void setEnableRepeat(boolean enableRepeat) {
            this.enableRepeat = enableRepeat;
        }

        public List<FieldsInnerBean> getFields() {
            return fields;
        }

        public void setFields(List<FieldsInnerBean> fields) {
            this.fields = fields;
        }
    }

    public static class FieldsInnerBean implements Serializable {
        private int id;
        private String name;
        private String type;
        private String supportType;
        private String placeholder;
        private List<String> candidates;
        private int level;
        private boolean onlyGps;
        private boolean showDayCount;
        private List<ValidatorsBean> validators;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * The value type the server stores the answer as; sent back with each value.
         */
        public String getSupportType() {
            return supportType;
        }

        public void setSupportType(String supportType) {
            this.supportType = supportType;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public List<String> getCandidates() {
            return candidates;
        }

        public void setCandidates(List<String> candidates) {
            this.candidates = candidates;
        }

        /**
         * Area fields: 1 province, 2 city, 3 district.
         */
        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isOnlyGps() {
            return onlyGps;
        }

        public void setOnlyGps(boolean onlyGps) {
            this.onlyGps = onlyGps;
        }

        public boolean isShowDayCount() {
            return showDayCount;
        }

        public void setShowDayCount(boolean showDayCount) {
            this.showDayCount = showDayCount;
        }

        public List<ValidatorsBean> getValidators() {
            return validators;
        }

        public void setValidators(List<ValidatorsBean> validators) {
            this.validators = validators;
        }

        public static class ValidatorsBean implements Serializable {
            private String type;

            public ValidatorsBean() {
            }

            public ValidatorsBean(String type) {
                this.type = type;
            }

            /**
             * "required" when the field must be filled in.
             */
            public String getType() {
                return type;
            }
        }
    }
}
