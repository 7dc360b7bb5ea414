/*
 * Holds one ad network entry: name, id, ad unit and rank, plus display helpers that pair a short
 * label with a number.
 */
package app.ads.support;

public class NetworkInfo {
    private String name;
    private String id;

    private int rank;

    private int priority;
    private int weight;
    private String shortName;
    private String shortId;

    private String adUnitId;

    /**
     * Sets shortId and shortName but leaves priority and weight at 0.
     */
    @Deprecated
    public NetworkInfo(String name, String id, String shortId, String shortName, String adUnitId, int rank) {
        this.name = name;
        this.id = id;
        this.shortId = shortId;
        this.shortName = shortName;
        this.adUnitId = adUnitId;
        this.rank = rank;
    }

    /**
     * Sets priority and weight but leaves shortId and shortName null.
     */
    public NetworkInfo(String name, String id, int priority, int weight, String adUnitId, int rank) {
        this.name = name;
        this.id = id;
        this.priority = priority;
        this.weight = weight;
        this.adUnitId = adUnitId;
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getRank() {
        return rank;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Example: shortName "adm" and weight 3 give "adm(3)"; a null shortName prints as "null".
     */
    public String getShortNameWithWeight() {
        return shortName + "(" + weight + ")";
    }

    public String getShortIdWithPriority() {
        return shortId + "(" + priority + ")";
    }
}
