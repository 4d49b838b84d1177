package dallano.cpostinternational;

/**
 * The type Ips barcode.
 */
public class IPSBarcode {
    public String barcode;
    public String statusMessage;
    /**
     * Defaults to 0, which the adapter styles like an explicit 0. Values outside 0 to 3 get no
     * styling from the adapter.
     */
    public int status;
    /**
     * Null means the adapter does not touch the consignee view for this row.
     */
    public String consignee;

    /**
     * Gets barcode.
     *
     * @return the barcode
     */
    public String getBarcode() { return barcode; }
    /**
     * Gets status message.
     *
     * @return the status message
     */
    public String getStatusMessage() {
        return statusMessage;
    }
    /**
     * Gets status.
     *
     * @return the status
     */
    public int getStatus() { return status; }
    /**
     * Gets consignee.
     *
     * @return the consignee
     */
    public String getConsignee() { return consignee; }

    /**
     * Null means the adapter does not touch the receiver view for this row.
     */
    public String receiver;

    /**
     * Gets receiver.
     *
     * @return the receiver
     */
    public String getReceiver() { return receiver; }

    /**
     * Sets barcode.
     *
     * @param barcode the barcode
     */
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Sets status message.
     *
     * @param statusMessage the status message
     */
    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
    /**
     * Sets status.
     *
     * @param status the status
     */
    public void setStatus(int status) { this.status = status; }
    /**
     * Sets consignee.
     *
     * @param consignee the consignee
     */
    public void setConsignee(String consignee) { this.consignee = consignee; }
    /**
     * Sets receiver.
     *
     * @param receiver the receiver
     */
    public void setReceiver(String receiver) { this.receiver = receiver;}
}
