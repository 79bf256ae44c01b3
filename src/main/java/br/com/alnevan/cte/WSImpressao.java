/*
 * Declares the SOAP contract of a service in the cte namespace, from which JAX-WS builds a client
 * proxy or an endpoint. The arguments of each operation are packed, in declared order, into a
 * request wrapper bean such as Imprimir or Confirmar. The reply is read back from a response
 * wrapper bean whose return element holds a RetImpressao or a RetPadrao.
 */
package br.com.alnevan.cte;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Listing ObjectFactory brings every wrapper and result type it creates into the JAXB context, so
 * the wrapper classes named below can be marshalled.
 */
@WebService(targetNamespace = "http://www.alnevan.com.br/cte", name = "WSImpressao")
@XmlSeeAlso({ObjectFactory.class})
public interface WSImpressao {

    // The parameters use an empty namespace, so they are written unqualified inside the qualified
    // imprimir wrapper. Their names must match the fields of Imprimir.
    @WebMethod(action = "imprimir")
    @RequestWrapper(localName = "imprimir", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.Imprimir")
    @ResponseWrapper(localName = "imprimirResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.ImprimirResponse")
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

    // No SOAP action is set here, unlike the other three operations. The wrapper bean is
    // Confirmar, whose nrSerie is a primitive short, so it reads as 0 when the element is absent.
    @WebMethod
    @RequestWrapper(localName = "confirmar", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.Confirmar")
    @ResponseWrapper(localName = "confirmarResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.ConfirmarResponse")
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

    // Takes a single chave string and answers with RetPadrao rather than RetImpressao.
    @WebMethod(action = "registrarIp")
    @RequestWrapper(localName = "registrarIp", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.RegistrarIp")
    @ResponseWrapper(localName = "registrarIpResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.RegistrarIpResponse")
    @WebResult(targetNamespace = "")
    public RetPadrao registrarIp(
        @WebParam(name = "chave", targetNamespace = "")
        java.lang.String chave
    );

    // Takes chaveAcesso and servidorImpressao instead of the emitter, document and series
    // arguments that imprimir uses.
    @WebMethod(action = "imprimirSrvPrint")
    @RequestWrapper(localName = "imprimirSrvPrint", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.ImprimirSrvPrint")
    @ResponseWrapper(localName = "imprimirSrvPrintResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.ImprimirSrvPrintResponse")
    @WebResult(targetNamespace = "")
    public RetImpressao imprimirSrvPrint(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        java.lang.String chaveAcesso,
        @WebParam(name = "servidorImpressao", targetNamespace = "")
        java.lang.String servidorImpressao
    );
}
