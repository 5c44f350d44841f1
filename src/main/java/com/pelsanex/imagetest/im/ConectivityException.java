package com.pelsanex.imagetest.im;

/**
 * Classe de exceções de conexão, mais apropriadamente
 * deve ser usada quando a exceção acontecer por causa de erro na conexão.
 */
public class ConectivityException extends Exception {
}
