/*
 * Holds one route's delivery counts and status as read-only values: every field is final and set
 * once by the constructor, and the class has only getters, so a change means building a new
 * instance.
 */
package dallano.cpostinternational;

public class RouteModel {
    private final String routeId;
    private final String routeKey;
    private final int totalDelivered;
    private final int notDelivered;
    private final int successDelivered;
    private final int failedDelivered;
    private final String status;
    private final String statusText;
    private final String statusColor;

    /**
     * Arguments follow field order; the four counts share type int and the three status values
     * share type String, so swapping two of them still compiles and stores the values under the
     * wrong getters.
     */
    public RouteModel(String routeId, String routeKey, int totalDelivered, int notDelivered, int successDelivered, int failedDelivered, String status, String statusText, String statusColor) {
        this.routeId = routeId;
        this.routeKey = routeKey;
        this.totalDelivered = totalDelivered;
        this.notDelivered = notDelivered;
        this.successDelivered = successDelivered;
        this.failedDelivered = failedDelivered;
        this.status = status;
        this.statusText = statusText;
        this.statusColor = statusColor;
    }


    public String getRouteId() {
        return routeId;
    }

    public String getRouteKey() {
        return routeKey;
    }

    public int getTotalDelivered() {
        return totalDelivered;
    }

    public int getNotDelivered() {
        return notDelivered;
    }

    public int getSuccessDelivered() {
        return successDelivered;
    }

    public int getFailedDelivered() {
        return failedDelivered;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStatusColor() {
        return statusColor;
    }
}
