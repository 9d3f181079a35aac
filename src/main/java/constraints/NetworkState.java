/*
 * Mutable value type for four network flags, compared field by field in equals and given a
 * matching hashCode.
 */
package constraints;

/**
 * Data class to house information about the state of the current network.
 */
public class NetworkState {
    /**
     * Fields are public and mutable; changing one after the object is used as a hash key changes
     * its hash.
     */
    public boolean connected;
    public boolean validated;
    public boolean metered;
    public boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkState)) return false;

        NetworkState that = (NetworkState) o;

        if (connected != that.connected) return false;
        if (validated != that.validated) return false;
        if (metered != that.metered) return false;
        return notRoaming == that.notRoaming;
    }

    @Override
    public int hashCode() {
        // Each flag adds a distinct power of 16 (1, 16, 256, 4096), so the 16 combinations get 16
        // distinct hashes; connected and metered alone give 257.
        int result = (connected ? 1 : 0);
        result += (validated ? 16 : 0);
        result += (metered ? 256 : 0);
        result += (notRoaming ? 4096 : 0);
        return result;
    }

    @Override
    public String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]",
                connected, validated, metered, notRoaming);
    }
}
