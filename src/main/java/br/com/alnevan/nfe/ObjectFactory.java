/*
 * Builds the JAXB objects for the nfe service namespace. The no-argument methods create empty
 * beans, and the overloads that take a bean wrap it in a JAXBElement under the element name held
 * in one of the static QName constants. JAXB finds this class through @XmlRegistry and through the
 * @XmlSeeAlso on WSImpressaoNF. It then uses the @XmlElementDecl methods to map each global
 * element name to its bean type.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	private final static QName _ConfirmarResponse_QNAME = new QName(
			"http://www.alnevan.com.br/nfe", "confirmarResponse");
	private final static QName _RegistrarIpResponse_QNAME = new QName(
			"http://www.alnevan.com.br/nfe", "registrarIpResponse");
	private final static QName _Confirmar_QNAME = new QName(
			"http://www.alnevan.com.br/nfe", "confirmar");
	private final static QName _ImprimirResponse_QNAME = new QName(
			"http://www.alnevan.com.br/nfe", "imprimirResponse");
	private final static QName _Imprimir_QNAME = new QName(
			"http://www.alnevan.com.br/nfe", "imprimir");
	private final static QName _RegistrarIp_QNAME = new QName(
			"http://www.alnevan.com.br/nfe", "registrarIp");

	public ObjectFactory() {
	}

	/**
	 * RetPadrao and RetImpressao get plain factory methods, but this class declares no global
	 * element for either of them.
	 */
	public RetPadrao createRetPadrao() {
		return new RetPadrao();
	}

	public RegistrarIpResponse createRegistrarIpResponse() {
		return new RegistrarIpResponse();
	}

	public RegistrarIp createRegistrarIp() {
		return new RegistrarIp();
	}

	public RetImpressao createRetImpressao() {
		return new RetImpressao();
	}

	public Confirmar createConfirmar() {
		return new Confirmar();
	}

	public ConfirmarResponse createConfirmarResponse() {
		return new ConfirmarResponse();
	}

	public Imprimir createImprimir() {
		return new Imprimir();
	}

	public ImprimirResponse createImprimirResponse() {
		return new ImprimirResponse();
	}

	/**
	 * A null scope makes this a global element, and its declared type is ConfirmarResponse.class.
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "confirmarResponse")
	public JAXBElement<ConfirmarResponse> createConfirmarResponse(
			ConfirmarResponse value) {
		return new JAXBElement<ConfirmarResponse>(_ConfirmarResponse_QNAME,
				ConfirmarResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "registrarIpResponse")
	public JAXBElement<RegistrarIpResponse> createRegistrarIpResponse(
			RegistrarIpResponse value) {
		return new JAXBElement<RegistrarIpResponse>(_RegistrarIpResponse_QNAME,
				RegistrarIpResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "confirmar")
	public JAXBElement<Confirmar> createConfirmar(Confirmar value) {
		return new JAXBElement<Confirmar>(_Confirmar_QNAME, Confirmar.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "imprimirResponse")
	public JAXBElement<ImprimirResponse> createImprimirResponse(
			ImprimirResponse value) {
		return new JAXBElement<ImprimirResponse>(_ImprimirResponse_QNAME,
				ImprimirResponse.class, null, value);
	}

	/**
	 * Wraps the given bean as it is, under the imprimir name, which is also the request wrapper
	 * element of the imprimir operation.
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "imprimir")
	public JAXBElement<Imprimir> createImprimir(Imprimir value) {
		return new JAXBElement<Imprimir>(_Imprimir_QNAME, Imprimir.class, null,
				value);
	}

	/**
	 * Wraps a RegistrarIp bean under registrarIp, the request element of the registrarIp operation
	 * in WSImpressaoNF.
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "registrarIp")
	public JAXBElement<RegistrarIp> createRegistrarIp(RegistrarIp value) {
		return new JAXBElement<RegistrarIp>(_RegistrarIp_QNAME,
				RegistrarIp.class, null, value);
	}

}
