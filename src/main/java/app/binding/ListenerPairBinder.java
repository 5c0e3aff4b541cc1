/*
 * Constructs a HashMap and one StateHolder for each of the two given sources, passing 1 with the
 * first source and 0 with the second.
 */
package app.binding;

import java.util.HashMap;

import app.state.StateHolder;

import sources.StateSource;

public final class ListenerPairBinder {

    public ListenerPairBinder(StateSource stateHolderA, StateSource stateHolderB) {
        new HashMap<>();
        new StateHolder(stateHolderA, 1);
        new StateHolder(stateHolderB, 0);
    }
}
