// Stand-in for the player SDK's exception (com.telvanex.exceptions), absent from the tree: an
// exception that carries a VOStatusCode.
package com.telvanex.exceptions;

public class VOException extends Exception {

    private final VOStatusCode status;

    public VOException(VOStatusCode status) {
        this(status, status.name());
    }

    public VOException(VOStatusCode status, String message) {
        super(message);
        this.status = status;
    }

    public VOStatusCode getStatus() {
        return status;
    }
}
