package com.example.newenergy.clue.bean;

/**
 * 刷新事件信息
 */
public class RefreshEvent {
}
