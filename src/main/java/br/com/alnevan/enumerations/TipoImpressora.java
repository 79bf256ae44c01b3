package br.com.alnevan.enumerations;

/**
 * Which documents a printer takes: normal printing, contingency printing, or both. The order
 * follows Config.getTipos.
 */
public enum TipoImpressora {
    NORMAL, NORMAL_CONTINGENCIA, CONTINGENCIA
}
