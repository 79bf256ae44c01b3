package br.com.alnevan.cte;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the br.com.alnevan.cte package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _ImprimirSrvPrintResponse_QNAME = new QName(
			"http://www.alnevan.com.br/cte", "imprimirSrvPrintResponse");
	private final static QName _ImprimirResponse_QNAME = new QName(
			"http://www.alnevan.com.br/cte", "imprimirResponse");
	private final static QName _Confirmar_QNAME = new QName(
			"http://www.alnevan.com.br/cte", "confirmar");
	private final static QName _Imprimir_QNAME = new QName(
			"http://www.alnevan.com.br/cte", "imprimir");
	private final static QName _RegistrarIp_QNAME = new QName(
			"http://www.alnevan.com.br/cte", "registrarIp");
	private final static QName _ImprimirSrvPrint_QNAME = new QName(
			"http://www.alnevan.com.br/cte", "imprimirSrvPrint");
	private final static QName _ConfirmarResponse_QNAME = new QName(
			"http://www.alnevan.com.br/cte", "confirmarResponse");
	private final static QName _RegistrarIpResponse_QNAME = new QName(
			"http://www.alnevan.com.br/cte", "registrarIpResponse");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: br.com.alnevan.cte
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ImprimirSrvPrint }
	 * 
	 */
	public ImprimirSrvPrint createImprimirSrvPrint() {
		// The no-argument create methods return empty instances, with String fields null and short
		// fields 0. The one-argument overloads below wrap an existing instance as a named element
		// instead.
		return new ImprimirSrvPrint();
	}

	/**
	 * Create an instance of {@link ImprimirResponse }
	 * 
	 */
	public ImprimirResponse createImprimirResponse() {
		return new ImprimirResponse();
	}

	/**
	 * Create an instance of {@link RetPadrao }
	 * 
	 */
	public RetPadrao createRetPadrao() {
		return new RetPadrao();
	}

	/**
	 * Create an instance of {@link RetImpressao }
	 * 
	 */
	public RetImpressao createRetImpressao() {
		return new RetImpressao();
	}

	/**
	 * Create an instance of {@link RegistrarIpResponse }
	 * 
	 */
	public RegistrarIpResponse createRegistrarIpResponse() {
		return new RegistrarIpResponse();
	}

	/**
	 * Create an instance of {@link Confirmar }
	 * 
	 */
	public Confirmar createConfirmar() {
		return new Confirmar();
	}

	/**
	 * Create an instance of {@link ConfirmarResponse }
	 * 
	 */
	public ConfirmarResponse createConfirmarResponse() {
		return new ConfirmarResponse();
	}

	/**
	 * Create an instance of {@link Imprimir }
	 * 
	 */
	public Imprimir createImprimir() {
		return new Imprimir();
	}

	/**
	 * Create an instance of {@link ImprimirSrvPrintResponse }
	 * 
	 */
	public ImprimirSrvPrintResponse createImprimirSrvPrintResponse() {
		return new ImprimirSrvPrintResponse();
	}

	/**
	 * Create an instance of {@link RegistrarIp }
	 * 
	 */
	public RegistrarIp createRegistrarIp() {
		return new RegistrarIp();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ImprimirSrvPrintResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "imprimirSrvPrintResponse")
	public JAXBElement<ImprimirSrvPrintResponse> createImprimirSrvPrintResponse(
			ImprimirSrvPrintResponse value) {
		// A null scope declares a global element, so any instance can be written as a top-level
		// element. The value is wrapped without any check.
		return new JAXBElement<ImprimirSrvPrintResponse>(
				_ImprimirSrvPrintResponse_QNAME,
				ImprimirSrvPrintResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ImprimirResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "imprimirResponse")
	public JAXBElement<ImprimirResponse> createImprimirResponse(
			ImprimirResponse value) {
		return new JAXBElement<ImprimirResponse>(_ImprimirResponse_QNAME,
				ImprimirResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Confirmar }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "confirmar")
	public JAXBElement<Confirmar> createConfirmar(Confirmar value) {
		return new JAXBElement<Confirmar>(_Confirmar_QNAME, Confirmar.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Imprimir }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "imprimir")
	public JAXBElement<Imprimir> createImprimir(Imprimir value) {
		return new JAXBElement<Imprimir>(_Imprimir_QNAME, Imprimir.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RegistrarIp }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarIp")
	public JAXBElement<RegistrarIp> createRegistrarIp(RegistrarIp value) {
		return new JAXBElement<RegistrarIp>(_RegistrarIp_QNAME,
				RegistrarIp.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ImprimirSrvPrint }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "imprimirSrvPrint")
	public JAXBElement<ImprimirSrvPrint> createImprimirSrvPrint(
			ImprimirSrvPrint value) {
		// imprimirSrvPrint and its response exist only in this namespace. The nfe registry
		// declares no counterpart.
		return new JAXBElement<ImprimirSrvPrint>(_ImprimirSrvPrint_QNAME,
				ImprimirSrvPrint.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ConfirmarResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "confirmarResponse")
	public JAXBElement<ConfirmarResponse> createConfirmarResponse(
			ConfirmarResponse value) {
		return new JAXBElement<ConfirmarResponse>(_ConfirmarResponse_QNAME,
				ConfirmarResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link RegistrarIpResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarIpResponse")
	public JAXBElement<RegistrarIpResponse> createRegistrarIpResponse(
			RegistrarIpResponse value) {
		return new JAXBElement<RegistrarIpResponse>(_RegistrarIpResponse_QNAME,
				RegistrarIpResponse.class, null, value);
	}

}
