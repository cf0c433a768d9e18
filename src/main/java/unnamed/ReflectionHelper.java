/*
 * Picks a ReflectionFactory once, when the class initializes, and exposes it as factory. It also
 * wraps Java classes in Kotlin ClassReference objects.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;

public abstract class ReflectionHelper {
   public static final ReflectionFactory factory;

   static {
      ReflectionFactory instance;
      // Use the full reflection implementation when it is on the classpath.
      try {
         String implName = "kotlin.reflect.jvm.internal.ReflectionFactoryImpl";
         instance = (ReflectionFactory)Class.forName(implName).newInstance();
      } catch (ClassCastException e) {
         instance = null;
      } catch (ClassNotFoundException e) {
         instance = null;
      } catch (InstantiationException e) {
         instance = null;
      } catch (IllegalAccessException e) {
         instance = null;
      }

      // Any of the four caught failures leaves instance null, so the plain base factory is used
      // instead.
      if (instance == null) {
         instance = new ReflectionFactory();
      }

      factory = instance;
   }

   public static ClassReference classOf(Class javaClass) {
      // A new ClassReference is created on each call; nothing is cached.
      return new ClassReference(javaClass);
   }
}
