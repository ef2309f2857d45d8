/*
 * Keeps a single balance that setBalance never lets drop below zero, e.g. -3 becomes 0.
 */
package sr.rancher.slimerancherrecrafted.newbuck;

public final class NewbuckData implements INewbuckData {

    private long balance;

    @Override
    public long getBalance() {
        return balance;
    }

    @Override
    public void setBalance(long value) {
        this.balance = Math.max(0L, value);
    }
}
