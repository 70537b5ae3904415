// Stand-in for the Mono runtime, which no registry serves, and for the managed handlers that it
// binds the peers' natives to. Loaded as a Java agent, it gives each native method of a peer (a
// class that implements IGCUserPeer) a body that calls invoke, as JNI binding would.
package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.GeneratorAdapter;

public class Runtime
{
	// Class name, native name and JNI signature, to the managed type and handler bound to them
	static final Map<String, String[]> bindings = new HashMap<> ();

	/**
	 * Unlike the Mono runtime's register, which is native and binds the natives there, this
	 * records each line's native name, JNI signature and handler name in bindings, after checking
	 * the class declares a method with that name and descriptor.
	 */
	public static void register (String managedType, Class<?> type, String methods)
	{
		for (String entry : methods.split ("\n")) {
			if (entry.isEmpty ())
				continue;
			String[] parts = entry.split (":");
			String key = type.getName () + "." + parts [0] + parts [1];
			if (Arrays.stream (type.getDeclaredMethods ()).noneMatch (m -> m.getName ().equals (parts [0])
					&& MethodType.methodType (m.getReturnType (), m.getParameterTypes ()).toMethodDescriptorString ().equals (parts [1])))
				throw new NoSuchMethodError (key);
			bindings.put (key, new String[] { managedType, parts [2] });
		}
	}

	// The managed handler: it logs its call, then does what an override that calls its base does.
	public static Object invoke (Class<?> type, Object self, String name, String desc, Object[] args) throws Throwable
	{
		String key = type.getName () + "." + name + desc;
		String[] binding = bindings.get (key);
		if (binding == null)
			throw new UnsatisfiedLinkError (key);
		android.util.Log.i ("monodroid", binding [0] + " " + binding [1] + " " + Arrays.deepToString (args));
		Class<?>[] parameters = MethodType.fromMethodDescriptorString (desc, type.getClassLoader ()).parameterArray ();
		Method base = null;
		for (Class<?> c = type.getSuperclass (); base == null; c = c.getSuperclass ()) {
			try {
				base = c.getDeclaredMethod (name.substring (2), parameters);
			} catch (NoSuchMethodException e) {
			}
		}
		if (Modifier.isAbstract (base.getModifiers ()))
			return null;
		return MethodHandles.privateLookupIn (type, MethodHandles.lookup ()).unreflectSpecial (base, type).bindTo (self).invokeWithArguments (args);
	}

	public static void premain (String options, java.lang.instrument.Instrumentation instrumentation)
	{
		instrumentation.addTransformer (new java.lang.instrument.ClassFileTransformer ()
		{
			@Override
			public byte[] transform (ClassLoader loader, String className, Class<?> redefined, java.security.ProtectionDomain domain, byte[] bytes)
			{
				ClassReader reader = new ClassReader (bytes);
				if (!Arrays.asList (reader.getInterfaces ()).contains ("mono/android/IGCUserPeer"))
					return null;
				ClassWriter writer = new ClassWriter (reader, ClassWriter.COMPUTE_MAXS);
				reader.accept (new ClassVisitor (Opcodes.ASM9, writer)
				{
					@Override
					public MethodVisitor visitMethod (int access, String name, String desc, String signature, String[] exceptions)
					{
						if ((access & Opcodes.ACC_NATIVE) == 0)
							return super.visitMethod (access, name, desc, signature, exceptions);
						access &= ~Opcodes.ACC_NATIVE;
						GeneratorAdapter body = new GeneratorAdapter (super.visitMethod (access, name, desc, signature, exceptions), access, name, desc);
						body.visitCode ();
						body.push (Type.getObjectType (className));
						body.loadThis ();
						body.push (name);
						body.push (desc);
						body.loadArgArray ();
						body.invokeStatic (Type.getType (Runtime.class), org.objectweb.asm.commons.Method.getMethod ("Object invoke (Class, Object, String, String, Object[])"));
						if (Type.getReturnType (desc) == Type.VOID_TYPE)
							body.pop ();
						else
							body.unbox (Type.getReturnType (desc));
						body.returnValue ();
						body.endMethod ();
						return null;
					}
				}, 0);
				return writer.toByteArray ();
			}
		});
	}
}
