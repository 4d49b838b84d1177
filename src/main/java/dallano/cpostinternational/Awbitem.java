package dallano.cpostinternational;

/**
 * The type Awbitem.
 */
public class Awbitem {
    /**
     * The Id.
     */
    public Integer id;
    /**
     * The Awb.
     */
    public String awb;
    /**
     * The Location.
     */
    public String location;
    /**
     * The Reference.
     */
    public String reference;
    /**
     * The Delivered.
     */
    public Integer delivered = -1;

    /**
     * Gets awb.
     *
     * @return the awb
     */
    public String getAwb() {
        return awb;
    }

    /**
     * Sets awb.
     *
     * @param awb the awb
     */
    public void setAwb(String awb) {
        this.awb = awb;
    }

    /**
     * Sets warehouse location.
     *
     * @param location the location
     */
    public void setWarehouseLocation(String location) {
        // Stored in the field named location. Only the accessors use the name warehouse location.
        this.location = location;
    }

    /**
     * Sets delivered.
     *
     * @param delivered the delivered
     */
    public void setDelivered(Integer delivered) {
        // Defaults to -1. The adapters highlight a row only when this is exactly 1, so the default
        // reads as not delivered. A null value makes the adapter's comparison with 1 throw when it
        // unboxes.
        this.delivered = delivered;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(Integer id) {
        // Boxed, so it stays null until set.
        this.id = id;
    }

    /**
     * Sets reference.
     *
     * @param reference the reference
     */
    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Gets warehouse location.
     *
     * @return the warehouse location
     */
    public String getWarehouseLocation() {
        return location;
    }

    /**
     * Gets delivered.
     *
     * @return the delivered
     */
    public Integer getDelivered() {
        return delivered;
    }

    /**
     * Gets reference.
     *
     * @return the reference
     */
    public String getReference() {
        return reference;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public Integer getId() {
        return id;
    }
}
