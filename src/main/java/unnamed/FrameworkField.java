package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * Encapsulates a normal Java framework Field.
 */
public class FrameworkField extends FrameworkMember<FrameworkField>
{
	/**
	 * Never null; the constructor rejects a null field before storing it.
	 */
	public final Field field;

	/**
	 * Create instance wrapping given Field.
	 * 
	 * @param field
	 *            The Field instance that this wraps.
	 * @throws NullPointerException
	 *             Thrown if field is null.
	 */
	public FrameworkField(Field field)
	{
		// Failing here keeps every later accessor free of null checks on field.
		if (field == null) {
			throw new NullPointerException("FrameworkField cannot be created without an underlying field.");
		}
		this.field = field;
		// Only public members are made accessible. A SecurityException is swallowed, so
		// construction still succeeds and later reads use normal access rules.
		if (isPublic())
		{
			try {
				field.setAccessible(true);
			} catch (SecurityException e) {
				// Not permitted; the field is used as it is
			}
		}
	}
	
	@Override
	public Class<?> getDeclaringClass() { return field.getDeclaringClass(); }
	
	@Override
	public int getModifiers() {  return field.getModifiers(); }

	@Override
	public String getName() { return getField().getName(); }

	@Override
	public Class<?> getType() { return field.getType(); }

	@Override
	public boolean isCollection() {
		// Always false for a field wrapper, whatever the field's declared type.
		return false;
	}

	@Override
	public <T extends java.lang.annotation.Annotation> T getAnnotation(Class<T> acls) {
		return field.getAnnotation(acls);
	}

	@Override
	public Annotation[] getAnnotations() {  return field.getAnnotations(); }

	/*
	/**********************************************************************
	/* Extended API
	/**********************************************************************
	 */
	
	public Object getValue(Object pojo) throws IllegalArgumentException, IllegalAccessException {
		// Passes pojo straight to Field.get, so a static field ignores it and an instance field
		// needs a matching object.
		return field.get(pojo);
	}

	/**
	 * Accessor for actual wrapped field
	 */
	public Field getField() { return field; }

	/**
	 * Compares names only, so fields of the same name in different classes match; a null other
	 * throws.
	 */
	@Override
	public boolean hasSameName(FrameworkField other) {
		// Simple: true if name is identical
		return other.getName().equals(getName());
	}
	
	/*
	/**********************************************************************
	/* Standard methods
	/**********************************************************************
	 */
	
	/**
	 * Method is equivalent to {@link java.lang.reflect.Field#toString()}.
	 */
    @Override
	public String toString() { return field.toString();  }
}
