/*
 * Holds one delivery entry for DeliveryitemAdapter, which shows its title and subtitle and colors
 * the row by delivered.
 */
package dallano.cpostinternational;

public class DeliveryItem {
    public Integer id;
    public String title;
    public String service_type;
    /**
     * Starts empty rather than null, so a row shows blank text until a subtitle is set.
     */
    public String subtitle = "";
    /**
     * The adapter treats 0 as not delivered; only 1 turns the row green.
     */
    public Integer delivered = 0;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setServiceType(String service_type) {
        this.service_type = service_type;
    }

    public void setDelivered(Integer delivered) {
        this.delivered = delivered;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDelivered() {
        return delivered;
    }

    public String getServiceType() {
        return service_type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Integer getId() {
        return id;
    }
}
