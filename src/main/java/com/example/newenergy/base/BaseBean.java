package com.example.newenergy.base;

/**
 * The envelope with its payload in data.
 */
public class BaseBean<T> extends BaseNoBean {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
