/*
 * Observable that marks itself changed before each notify, so every notifyObservers(arg) call
 * reaches the registered observers.
 */
package com.evvinor.cool.observer;

import java.util.Observable;

public class BaseObservable extends Observable {

    public BaseObservable() {
        super();
    }

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }

}
