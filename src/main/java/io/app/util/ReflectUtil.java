/*
 * Small reflection helpers that look up classes, constructors and field values by name. Most of
 * them turn checked reflection exceptions into RuntimeException, but getFieldValue declares those
 * exceptions to its caller instead.
 */
package io.app.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class ReflectUtil{
	static public Class loadClass(String clsName){
		try
		{
			return Class.forName(clsName);
		}
		catch( ClassNotFoundException e )
		{
			// The RuntimeException carries only the class name as its message, not the
			// ClassNotFoundException as its cause.
			throw new RuntimeException(clsName);
		}
	}
	
	static public Object getFieldValue(Object obj, String fieldName) throws IllegalAccessException, NoSuchFieldException{
		Field field = findDeclaredField(obj.getClass(), fieldName);
		return field.get(obj);
	}
	
	static public Constructor getConstructor(String clsName, Class... paramTypes){
		try
		{
			Class cls = Class.forName(clsName);
			return cls.getConstructor(paramTypes);
		}
		catch( NoSuchMethodException e )
		{
			throw new RuntimeException(e);
		}
		catch( ClassNotFoundException e )
		{
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Searches fields of any visibility, starting at cls and moving up through its superclasses,
	 * and makes the match accessible. Going past Object reaches a null class, which ends the
	 * search with NoSuchFieldException.
	 */
	static private Field findDeclaredField(Class<?> cls, String fieldName) throws NoSuchFieldException
	{
		if(cls == null){
			throw new NoSuchFieldException();
		}
		
		try
		{
			Field field = cls.getDeclaredField(fieldName);
			field.setAccessible(true);
			return field;
		}
		catch( NoSuchFieldException e )
		{
			// not declared here; continue with the superclass
			return findDeclaredField(cls.getSuperclass(), fieldName);
		}
	}
	
	static public Object getPublicField(Object obj, String fieldName){
		try
		{
			// getField finds only public fields, though it does include inherited ones.
			Field field = obj.getClass().getField(fieldName);
			return field.get(obj);
		}
		catch( IllegalAccessException e )
		{
			throw new RuntimeException(e);
		}
		catch( NoSuchFieldException e )
		{
			throw new RuntimeException(e);
		}
	}
}
