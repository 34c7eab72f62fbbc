CREATE TABLE banks (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, enquiry TEXT NOT NULL, customer TEXT NOT NULL, image TEXT NOT NULL);
INSERT INTO banks VALUES
(0, 'State Bank of India', '09223766666', '18001234', 'state_bank_of_india'),
(1, 'Bank of Baroda', '8468001111', '18005700', 'bank_of_baroda'),
(2, 'IDBI Bank', '18008431122', '18002094324', 'idbi_bank'),
(3, 'Central Bank of India', '9555244442', '18003030', 'central_bank_of_india'),
(4, 'HDFC Bank', '18002703333', '18002026161', 'hdfc_bank');
