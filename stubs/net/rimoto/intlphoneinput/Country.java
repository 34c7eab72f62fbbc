package net.rimoto.intlphoneinput;

/** Stand-in for IntlPhoneInput: a phone-number field that hands parsing and validation on to libphonenumber. */
public class Country {
    private final int dialCode;

    Country(int dialCode) {
        this.dialCode = dialCode;
    }

    public int getDialCode() {
        return dialCode;
    }
}
