/*
 * Carries the parsed link list on success. Equality and the hash follow the list, so two states
 * with equal lists compare equal, and a StateFlow does not re-emit such a repeat.
 */
package link;

import checks.ObjectChecks;

import java.util.List;

public final class SuccessState implements LinkState {
    public final List links;

    public SuccessState(List list) {
        // A null list is rejected here, so hashCode and toString can use links without a null
        // check.
        ObjectChecks.checkNotNullParameter(list, "list");
        this.links = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        if (!ObjectChecks.areEqual(this.links, successState.links)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.links.hashCode();
    }

    @Override
    public final String toString() {
        return "SuccessState(list=" + this.links + ")";
    }
}
