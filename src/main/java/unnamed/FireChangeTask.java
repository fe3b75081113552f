package unnamed;

/** Runs a model's change notification on the UI thread. */
final class FireChangeTask implements Runnable {
    private final ListModel model;
    private final int type;
    private final int index;

    FireChangeTask(ListModel model, int type, int index) {
        this.model = model;
        this.type = type;
        this.index = index;
    }

    public final void run() {
        model.fireChange(type, index);
    }
}
