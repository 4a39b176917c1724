package com.ellevel.htsconnection.constants;

/**
 * The state of a job that runs once at a time: not started, doing, done or failed.
 */
public class JobState {

    private enum State {
        NONE, DOING, DONE, FAIL
    }

    private volatile State state = State.NONE;

    public void doing() {
        state = State.DOING;
    }

    public void done() {
        state = State.DONE;
    }

    public void fail() {
        state = State.FAIL;
    }

    public boolean isDoing() {
        return state == State.DOING;
    }

    public boolean isDone() {
        return state == State.DONE;
    }
}
