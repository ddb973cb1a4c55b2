package com.example.oa.activityscanfinishedform;

import com.example.oa.activityuseflow.FlowBean;

import java.util.List;

/**
 * A submitted form (api/oa/form-value/{id}): one ValuesBean per top-level field, each holding the
 * values entered; a Group field holds the values of all its copies one after the other.
 */
public class ContentBean {
    private int id;
    private int formId;
    private List<ValuesBean> values;

    public int getId() {
        return id;
    }

    public int getFormId() {
        return formId;
    }

    public List<ValuesBean> getValues() {
        return values;
    }

    public void setValues(List<ValuesBean> values) {
        this.values = values;
    }

    public static class ValuesBean {
        private int fieldId;
        private String type;
        private FlowBean.FieldsBean field;
        private List<ValueBean> value;

        public int getFieldId() {
            return fieldId;
        }

        public String getType() {
            return type;
        }

        public FlowBean.FieldsBean getField() {
            return field;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {
            private int fieldId;
            private FlowBean.FieldsBean field;
            private String value;
            private List<String> images;

            public int getFieldId() {
                return fieldId;
            }

            public FlowBean.FieldsBean getField() {
                return field;
            }

            /**
             * The entered value as text: plain text, epoch milliseconds, or JSON for ranges,
             * choices and places.
             */
            public String getValue() {
                return value;
            }

            /**
             * Image addresses, or the picked options of a Choose field.
             */
            public List<String> getImages() {
                return images;
            }
        }
    }
}
