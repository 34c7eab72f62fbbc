package fenratec.mobnum.track.montage.llc.bankservice;

/** One bank of BankDatabase. */
public class BankItem {
    private final String id;
    private final String name;
    private final String enquiry;
    private final String customer;
    private final String image;

    public BankItem(String id, String name, String enquiry, String customer, String image) {
        this.id = id;
        this.name = name;
        this.enquiry = enquiry;
        this.customer = customer;
        this.image = image;
    }

    /** The customer-care number. */
    public String getCustomer() {
        return customer;
    }

    /** The logo's drawable name. */
    public String getImage() {
        return image;
    }

    /** The balance-enquiry number. */
    public String getEnquiry() {
        return enquiry;
    }

    /** The bank's name. */
    public String getName() {
        return name;
    }
}
