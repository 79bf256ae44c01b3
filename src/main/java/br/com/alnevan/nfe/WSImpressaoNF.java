/*
 * Declares the SOAP contract of the service in the nfe namespace. It is built like the cte
 * interface but has three operations and no imprimirSrvPrint. Arguments go, in declared order,
 * into the nfe wrapper beans, and results come back as RetImpressao or RetPadrao.
 */
package br.com.alnevan.nfe;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The nfe ObjectFactory is listed so that its wrapper and result types join the JAXB context.
 */
@WebService(targetNamespace = "http://www.alnevan.com.br/nfe", name = "WSImpressaoNF")
@XmlSeeAlso({ObjectFactory.class})
public interface WSImpressaoNF {

    // The parameter names must equal the fields of the nfe Imprimir bean, in its propOrder:
    // cnpjEmitente, nrDocumento, nrSerie and usuario.
    @WebMethod(action = "imprimir")
    @RequestWrapper(localName = "imprimir", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.Imprimir")
    @ResponseWrapper(localName = "imprimirResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.ImprimirResponse")
    @WebResult(targetNamespace = "")
    public RetImpressao imprimir(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        java.lang.String cnpjEmitente,
        @WebParam(name = "nrDocumento", targetNamespace = "")
        java.lang.String nrDocumento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie,
        @WebParam(name = "usuario", targetNamespace = "")
        java.lang.String usuario
    );

    // Here confirmar sends the action confirmar. Its fourth argument is servidor, where imprimir
    // takes usuario.
    @WebMethod(action = "confirmar")
    @RequestWrapper(localName = "confirmar", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.Confirmar")
    @ResponseWrapper(localName = "confirmarResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.ConfirmarResponse")
    @WebResult(targetNamespace = "")
    public RetImpressao confirmar(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        java.lang.String cnpjEmitente,
        @WebParam(name = "nrDocumento", targetNamespace = "")
        java.lang.String nrDocumento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie,
        @WebParam(name = "servidor", targetNamespace = "")
        java.lang.String servidor
    );

    // Takes one chave string and returns RetPadrao. The empty target namespaces leave the
    // parameter and return elements unqualified.
    @WebMethod(action = "registrarIp")
    @RequestWrapper(localName = "registrarIp", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.RegistrarIp")
    @ResponseWrapper(localName = "registrarIpResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.RegistrarIpResponse")
    @WebResult(targetNamespace = "")
    public RetPadrao registrarIp(
        @WebParam(name = "chave", targetNamespace = "")
        java.lang.String chave
    );
}
