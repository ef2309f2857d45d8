/*
 * Declares a balance store whose add clamps results below zero, e.g. 5 plus -8 gives 0.
 */
package sr.rancher.slimerancherrecrafted.newbuck;

public interface INewbuckData {
    long getBalance();

    void setBalance(long value);

    default void add(long delta) {
        long current = getBalance();
        long next = current + delta;
        if (next < 0L) {
            next = 0L;
        }
        setBalance(next);
    }
}
