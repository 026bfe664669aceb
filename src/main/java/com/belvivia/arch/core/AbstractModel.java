package com.belvivia.arch.core;

/**
 * Base of the state that a presenter keeps for its view.
 */
public abstract class AbstractModel {

}
