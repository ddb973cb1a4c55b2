package com.example.base_library;

/**
 * 弹出菜单项: 文字, 文字颜色 ("#RRGGBB", 空则用默认), 是否带边框
 */
public class MyMenuItem {
    private String text;
    private String color;
    private Boolean frame;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Boolean getFrame() {
        return frame;
    }

    public void setFrame(Boolean frame) {
        this.frame = frame;
    }
}
