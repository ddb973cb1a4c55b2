package com.example.lovec.vintners.entity.personalresume;

/**
 * 说明:简历反馈实体
 */
public class ResumeEvent {
}
