package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de confirmar complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido
 * dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="confirmar"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="cnpjEmitente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrDocumento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrSerie" type="{http://www.w3.org/2001/XMLSchema}short"/&gt;
 *         &lt;element name="servidor" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "confirmar", propOrder = { "cnpjEmitente", "nrDocumento",
		"nrSerie", "servidor" })
public class Confirmar {

	// With FIELD access, JAXB binds these fields directly. Each field name must equal its entry in
	// propOrder, so renaming one without the other makes building the JAXB context fail.
	protected String cnpjEmitente;
	protected String nrDocumento;
	// nrSerie is a primitive short, so it has no absent state. It is always written, as 0 when
	// never set, which matches its required schema element. The String fields may be null, and a
	// null String leaves its optional element out.
	protected short nrSerie;
	protected String servidor;

	/**
	 * Obtém o valor da propriedade cnpjEmitente.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCnpjEmitente() {
		return cnpjEmitente;
	}

	/**
	 * Define o valor da propriedade cnpjEmitente.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCnpjEmitente(String value) {
		this.cnpjEmitente = value;
	}

	/**
	 * Obtém o valor da propriedade nrDocumento.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNrDocumento() {
		return nrDocumento;
	}

	/**
	 * Define o valor da propriedade nrDocumento.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNrDocumento(String value) {
		this.nrDocumento = value;
	}

	/**
	 * Obtém o valor da propriedade nrSerie.
	 * 
	 */
	public short getNrSerie() {
		return nrSerie;
	}

	/**
	 * Define o valor da propriedade nrSerie.
	 * 
	 */
	public void setNrSerie(short value) {
		this.nrSerie = value;
	}

	/**
	 * Obtém o valor da propriedade servidor.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getServidor() {
		return servidor;
	}

	/**
	 * Define o valor da propriedade servidor.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setServidor(String value) {
		this.servidor = value;
	}

}
