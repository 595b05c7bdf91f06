/*
 * Abstract and empty, so subclasses must still implement every IUser method.
 */
package com.mirorix.sj.callinterfaceimpl;

import com.mirorix.sj.callinterface.IUser;

public abstract class SJUserAdapter implements IUser {
}
