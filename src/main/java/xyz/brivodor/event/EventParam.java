/*
 * Pairs a parameter name with a value, which trackEventWithParams copies into the map it sends.
 */
package xyz.brivodor.event;

/**
 * app自定义参数
 */
public class EventParam {
    String name;
    Object value;

    public EventParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
