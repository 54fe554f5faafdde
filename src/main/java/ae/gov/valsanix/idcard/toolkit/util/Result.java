/*
 * Carries the outcome of a native agent call: an int status where 0 means success, an optional
 * message, generic string, int and byte payloads, DSS text, key modulus and exponent text, and raw
 * byte arrays for card elementary files with their data and signature parts. Callers such as
 * ServiceLauncher check isSuccess first and then read status and message. The byte-array setters
 * for text decode with the platform default charset; only setMessage, setStringData and
 * setDSSMessage map null or empty input to null.
 */
package ae.gov.valsanix.idcard.toolkit.util;

public final class Result {

	/**
	 * With no constructor, status starts at 0, so a new Result reports success until setStatus
	 * gives it another value.
	 */
	private static final int SUCCESS_STATUS = 0;
	public static final int DSS_ERROR = 0;
	public static final int NO_VALUE = -1;

	private int status;

	private String message;

	private String stringData;

	private int intData;

	/**
	 * One shared instance: getEmptyByteArray and every fresh byteData return the same array
	 * object.
	 */
	private static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

	/**
	 * Starts as the empty array rather than null, but setByteData stores whatever it is given,
	 * null included.
	 */
	private byte[] byteData = EMPTY_BYTE_ARRAY;
	
	private String dssMessage; //set for DSS
	
	private String asciEncodedXmlString;
	
	
	private String modulus; // set for modulus from agent 

	public String getModulus() {
		return modulus;
	}

	/**
	 * Decodes with the platform default charset and, unlike setMessage(byte[]), keeps an empty
	 * array as an empty string.
	 */
	public void setModulus(byte[] modulus) {
		this.modulus =  new String(modulus);
	}

	public String getExponent() {
		return exponent;
	}

	public void setExponent(byte[] exponent) {
		this.exponent = new String(exponent);
	}

	private String exponent; // set for exponent from agent
	
	
	
	/**
	 * These card file arrays start as null, and their setters and getters store and return the
	 * caller's array as is, without copying.
	 */
	private byte[] efIdnCn;

	private byte[] efHolderSignatureImage;

	private byte[] efPhotography;

	private byte[] efModifiableData;

	private byte[] efNonModifiableData;

	private byte[] efRootCertificate;

	private byte[] efHomeAddress;

	private byte[] efWorkAddress;
	
	private byte[] efPhotographyData;
	
	private byte[] efNonModifiableDataSigned;
	
	private byte[] efNonModifiableDataSignature;
	
	private byte[] efModifiableDataSigned;
	
	private byte[] efModifiableDataSignature;
	
	private byte[] efHolderSignatureImageData;
	
	private byte[] efHolderSignatureImageSignature;
	
	private byte[] efHomeAddressData;
	
	private byte[] efHomeAddressSignature;
	
	private byte[] efWorkAddressData;
	
	private byte[] efWorkAddressSignature;
	
	private byte[] efPhotographySignature;
	
	

	public String getAsciEncodedXmlString() {
		return asciEncodedXmlString;
	}

	/**
	 * Setter without the set prefix; it decodes like setModulus, so an empty array gives an empty
	 * string.
	 */
	public void asciEncodedXmlString(byte[] asciEncodedXmlString) {
		this.asciEncodedXmlString = new String(asciEncodedXmlString);
	}

	public byte[] getEfPhotographySignature() {
		return efPhotographySignature;
	}

	public void setEfPhotographySignature(byte[] efPhotographySignature) {
		this.efPhotographySignature = efPhotographySignature;
	}

	public byte[] getEfWorkAddressSignature() {
		return efWorkAddressSignature;
	}

	public void setEfWorkAddressSignature(byte[] efWorkAddressSignature) {
		this.efWorkAddressSignature = efWorkAddressSignature;
	}

	public byte[] getEfWorkAddressData() {
		return efWorkAddressData;
	}

	public void setEfWorkAddressData(byte[] efWorkAddressData) {
		this.efWorkAddressData = efWorkAddressData;
	}

	public byte[] getEfHomeAddressSignature() {
		return efHomeAddressSignature;
	}

	public void setEfHomeAddressSignature(byte[] efHomeAddressSignature) {
		this.efHomeAddressSignature = efHomeAddressSignature;
	}

	public byte[] getEfHomeAddressData() {
		return efHomeAddressData;
	}

	public void setEfHomeAddressData(byte[] efHomeAddressData) {
		this.efHomeAddressData = efHomeAddressData;
	}

	public byte[] getEfHolderSignatureImageSignature() {
		return efHolderSignatureImageSignature;
	}

	public void setEfHolderSignatureImageSignature(byte[] efHolderSignatureImageSignature) {
		this.efHolderSignatureImageSignature = efHolderSignatureImageSignature;
	}

	public byte[] getEfHolderSignatureImageData() {
		return efHolderSignatureImageData;
	}

	public void setEfHolderSignatureImageData(byte[] efHolderSignatureImageData) {
		this.efHolderSignatureImageData = efHolderSignatureImageData;
	}

	public byte[] getEfModifiableDataSignature() {
		return efModifiableDataSignature;
	}

	public void setEfModifiableDataSignature(byte[] efModifiableDataSignature) {
		this.efModifiableDataSignature = efModifiableDataSignature;
	}

	public byte[] getEfModifiableDataSigned() {
		return efModifiableDataSigned;
	}

	public void setEfModifiableDataSigned(byte[] efModifiableDataSigned) {
		this.efModifiableDataSigned = efModifiableDataSigned;
	}

	public byte[] getEfNonModifiableDataSignature() {
		return efNonModifiableDataSignature;
	}

	public void setEfNonModifiableDataSignature(byte[] efNonModifiableDataSignature) {
		this.efNonModifiableDataSignature = efNonModifiableDataSignature;
	}

	public byte[] getEfNonModifiableDataSigned() {
		return efNonModifiableDataSigned;
	}

	public void setEfNonModifiableDataSigned(byte[] efNonModifiableDataSigned) {
		this.efNonModifiableDataSigned = efNonModifiableDataSigned;
	}

	public byte[] getEfPhotographyData() {
		return efPhotographyData;
	}

	public void setEfPhotographyData(byte[] efPhotographyData) {
		this.efPhotographyData = efPhotographyData;
	}

	public String getDssMessage() {
		return dssMessage;
	}

	/**
	 * Writes the same field as setDSSMessage(byte[]), and getDssMessage and getDSSMessage both
	 * read it.
	 */
	public void setDssMessage(String dssMessage) {
		this.dssMessage = dssMessage;
	}



	public byte[] getEfIdnCn() {
		return efIdnCn;
	}

	public void setEfIdnCn(byte[] efIdnCn) {
		this.efIdnCn = efIdnCn;
	}

	public byte[] getEfHolderSignatureImage() {
		return efHolderSignatureImage;
	}

	public void setEfHolderSignatureImage(byte[] efHolderSignatureImage) {
		this.efHolderSignatureImage = efHolderSignatureImage;
	}

	public byte[] getEfPhotography() {
		return efPhotography;
	}

	public void setEfPhotography(byte[] efPhotography) {
		this.efPhotography = efPhotography;
	}

	public byte[] getEfModifiableData() {
		return efModifiableData;
	}

	public void setEfModifiableData(byte[] efModifiableData) {
		this.efModifiableData = efModifiableData;
	}

	public byte[] getEfNonModifiableData() {
		return efNonModifiableData;
	}

	public void setEfNonModifiableData(byte[] efNonModifiableData) {
		this.efNonModifiableData = efNonModifiableData;
	}

	public byte[] getEfRootCertificate() {
		return efRootCertificate;
	}

	public void setEfRootCertificate(byte[] efRootCertificate) {
		this.efRootCertificate = efRootCertificate;
	}

	public byte[] getEfHomeAddress() {
		return efHomeAddress;
	}

	public void setEfHomeAddress(byte[] efHomeAddress) {
		this.efHomeAddress = efHomeAddress;
	}

	public byte[] getEfWorkAddress() {
		return efWorkAddress;
	}

	public void setEfWorkAddress(byte[] efWorkAddress) {
		this.efWorkAddress = efWorkAddress;
	}

	/**
	 * Static accessors for the constants; getSuccessStatus returns 0, the value isSuccess compares
	 * against.
	 */
	public static int getSuccessStatus() {
		return SUCCESS_STATUS;
	}

	public static int getDssError() {
		return DSS_ERROR;
	}

	

	public static int getNoValue() {
		return NO_VALUE;
	}

	public static byte[] getEmptyByteArray() {
		return EMPTY_BYTE_ARRAY;
	}

	/**
	 * Stores the String as given, so an empty string stays empty, unlike the byte[] overload.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	public void setStringData(String stringData) {
		this.stringData = stringData;
	}

	public void setByteData(byte[] byteData) {
		this.byteData = byteData;
	}

	public String getDSSMessage() {
		return dssMessage;
	}

	public void setDSSMessage(byte[] dssMessage) {
		// Null or zero-length input clears the field to null rather than setting an empty string.
		if (dssMessage != null && dssMessage.length > 0) {
			this.dssMessage = new String(dssMessage);
		} else {
			this.dssMessage = null;
		}
		
	}
	
	
	/**
	 * Only status 0 counts as success. For example, status -1 makes isSuccess false and isError
	 * true, and ServiceLauncher then exits instead of running the agent.
	 */
	public boolean isSuccess() {
		return SUCCESS_STATUS == status;
	}

	public boolean isError() {
		return SUCCESS_STATUS != status;
	}

	
	public String getMessage() {
		return message;
	}

	/**
	 * Same rule as setDSSMessage: null or empty bytes leave message null, so getMessage can return
	 * null even after a call.
	 */
	public void setMessage(byte[] message) {
		if (message != null && message.length > 0) {
			this.message = new String(message);
		} else {
			this.message = null;
		}
	}

	public String getStringData() {
		return stringData;
	}

	/**
	 * Decodes non-empty bytes with the platform default charset and otherwise sets null.
	 */
	public void setStringData(byte[] stringData) {
		if (stringData != null && stringData.length > 0) {
			this.stringData = new String(stringData);
		} else {
			this.stringData = null;
		}
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getIntData() {
		return intData;
	}

	public void setIntData(int intData) {
		this.intData = intData;
	}

	/**
	 * Returns the held array itself, which may be the shared empty array.
	 */
	public byte[] getByteData() {
		return byteData;
	}

}
