/*
 * Pairs an Action with a payload of any type T; the constructor sets both fields, and only getters
 * are declared, with no setters.
 */
package com.galravia.hashtag.objects;

public class ActionObject<T> {

    Action action;
    T object;

    public Action getAction() {
        return action;
    }

    public T getObject() {
        return object;
    }

    public ActionObject(Action action, T object) {
        this.action = action;
        this.object = object;
    }
}
